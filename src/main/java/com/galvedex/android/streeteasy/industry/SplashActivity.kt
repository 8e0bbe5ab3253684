/*
 * Splash screen that starts any frame animations in the window background, then launches
 * MainActivity only after a connectivity check passes and TestMediator reports the configuration
 * as loaded.
 */
package com.galvedex.android.streeteasy.industry

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.galvedex.android.streeteasy.util.ConnectivityUtils

class SplashActivity : AppCompatActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    (window.decorView.background as? LayerDrawable)?.let { bgDrawable ->
      for (i in 0 until bgDrawable.numberOfLayers) {
        (bgDrawable.getDrawable(i) as? AnimationDrawable)?.start()
      }
    }

    checkNetworkAndLaunchMainActivity()
  }

  // Offers a retry while offline; otherwise opens MainActivity once the configuration is loaded
  private fun checkNetworkAndLaunchMainActivity() {
    if (!ConnectivityUtils.isConnected()) {
      AlertDialog.Builder(this)
          .setTitle(R.string.no_internet_title)
          .setMessage(R.string.no_internet_message)
          .setPositiveButton(R.string.try_again) { _, _ ->
            checkNetworkAndLaunchMainActivity()
          }
          .setNegativeButton(R.string.close) { _, _ ->
            finish()
          }
          .show()
    } else {
      // finish() follows startActivity so the splash leaves the back stack and Back from
      // MainActivity does not return to it.
      TestMediator.isConfigurationLoaded(object : TestMediator.TestMediatorListener {
        override fun isConfigurationLoaded() {
          startActivity(Intent(this@SplashActivity, MainActivity::class.java))
          finish()
        }
      })
    }
  }
}
