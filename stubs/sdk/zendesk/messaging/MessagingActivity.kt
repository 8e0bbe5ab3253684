// Stand-in for the Zendesk messaging screen: a plain activity, started with the engines and configurations it is
// given (logged). The manifest must declare it.
package zendesk.messaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

class MessagingActivity : Activity() {
    companion object {
        private const val TAG = "MessagingActivity"

        fun builder() = Builder()
    }

    class Builder {
        private val engines = ArrayList<Any>()

        fun withEngines(vararg engines: Any): Builder = apply { this.engines.addAll(engines) }

        fun show(context: Context, vararg configurations: Any) {
            Log.i(TAG, "show engines=$engines configurations=${configurations.toList()}")
            val intent = Intent(context, MessagingActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
    }
}
