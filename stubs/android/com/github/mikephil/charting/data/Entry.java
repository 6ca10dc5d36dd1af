// Small working replacement for MPAndroidChart's Entry: base class of chart entries.
package com.github.mikephil.charting.data;

public class Entry {
}
