#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied to target/aars, links the app's resources with
# theirs through Debian's aapt (R sources and target/resources.ap_ for Robolectric), and puts each
# AAR's classes where Maven's class paths see them: main AARs in target/classes, test-only ones in
# target/test-classes.
set -euo pipefail
cd "$(dirname "$0")"
root=$(pwd)
out=$root/target/aars
gen=target/generated-sources/r
mkdir -p "$gen" target/classes target/test-classes
res_args=() packages=()
for scope in main test; do
    dest=target/classes; [ "$scope" = test ] && dest=target/test-classes
    for aar in "$out/$scope"/*.aar; do
        name=$(basename "$aar" .aar)
        [ "$scope" = test ] && [ -e "$out/main/$name.aar" ] && continue
        dir="$out/x/$name"
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$j" ]; then (cd "$dest" && jar xf "$j" && rm -rf META-INF); fi
        done
        if [ "$scope" = main ]; then
            [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
            if [ -s "$dir/R.txt" ]; then
                packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
            fi
        fi
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$extra" \
    -F target/resources.ap_
