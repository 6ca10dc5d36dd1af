/*
 * Background service that counts seconds with a Handler and, once the count reaches 180, stores
 * "gifttime" = 1 in "userData", shows MainActivity's gift button and stops itself. Each tick below
 * that threshold increments the count and hides the button. The count is a static field, so it
 * carries over between service instances in the same process. onStartCommand only logs; the tick
 * loop is started in onCreate.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

public class GiftTimeServices extends Service {
    Handler handler;
    Runnable runnable;
    public static int timeCounter = 1;
    /**
     * Static seconds count; after triggering it is reset to 1, so the next trigger comes 180 ticks
     * later (179 increments, then the check).
     */
    public static   int homeGiftApearsTime;
    public GiftTimeServices() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.v("javafast","background");
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
       handler = new Handler();
       // Ticks once a second; after 180 ticks the home gift button is shown
       runnable = new Runnable() {
            @Override
            public void run() {
           if (homeGiftApearsTime >= 180){
               SharedPreferences settings = getApplicationContext().getSharedPreferences("userData", MODE_PRIVATE);
               SharedPreferences.Editor editor = settings.edit();
               editor.putInt("gifttime", 1);
               editor.apply();
               homeGiftApearsTime = 1;
               // Exceptions from the static button, such as when MainActivity's views do not
               // exist, are swallowed. stopService leads to onDestroy, which removes the pending
               // tick.
               try {
                   MainActivity.btngif.setVisibility(View.VISIBLE);
               stopService(new Intent(GiftTimeServices.this,GiftTimeServices.class));
               }
               catch (Exception e){

               }
           }else {
                    homeGiftApearsTime++;
                    Log.v("btngf",homeGiftApearsTime+"");
               try {
                   MainActivity.btngif.setVisibility(View.INVISIBLE);
               } catch (Exception e) {

               }
           }
                // Reposts itself every second; the repost made after stopService is cleared by
                // removeCallbacks in onDestroy.
                handler.postDelayed(this,1000);
            }
        };
        handler.postDelayed(runnable,1000);
    }

    @Override
    public void onDestroy() {
        Log.v("Backgroundservces","service stop");
        // Removes pending ticks so the loop ends with the service.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
