/*
 * Shows the splash layout, then waits on a background thread before opening MainActivity and
 * finishing itself, so the splash does not stay in the back stack.
 */
package net.ralrizo.guide.reliable.delivery.service.tips.Acitvities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.ralrizo.guide.reliable.delivery.service.Tips.R;

public class Splash extends AppCompatActivity {

    /**
     * With 4000 here and the 2000 limit below, the loop runs once while running stays true: one
     * sleep takes wait from 0 to 4000 and ends the loop, so the splash lasts about 4 seconds.
     */
    public static int splashDelay = 4000;
    public boolean running = true;

    public void startMainAfterDelay() {
        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    int wait = 0;
                    while (running && wait < 2000) {
                        sleep(splashDelay);
                        if (running) {
                            wait += splashDelay;
                        }
                    }
                }
                catch (InterruptedException e) {
                    e.toString();
                }
                finally {
                    // Placed in finally, so MainActivity is started even when the sleep is
                    // interrupted.
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
            }
        };
        splashThread.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        startMainAfterDelay();



    }
}
