/*
 * Shows the update screen layout and sends the toolbar home button to back navigation. It stops
 * FlixiUpdateService when a result for request code 1001 comes back as anything other than
 * RESULT_OK.
 */
package com.normelix.HelloFinSurv.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.normelix.HelloFinSurv.R

class UpdateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.linear_muti_list)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private val requestCode = 1001

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold: a cancelled result for any other request code leaves the
        // service running.
        if (requestCode == this.requestCode && resultCode != RESULT_OK) {
            stopService(Intent(this, FlixiUpdateService::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
