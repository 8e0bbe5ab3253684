// Stand-in for the Zendesk Chat SDK (no Zendesk server here). Once initialised it hands out its providers; the
// account answers with the departments the app selects. The system property `chat.online` (true or false) says whether
// the account is online, `chat.online.departments` (names, comma-separated) which departments are; by default the
// account and every department are online, so the app's own chat code runs.
package zendesk.chat

import android.content.Context
import android.util.Log
import com.zendesk.service.ZendeskCallback

private const val TAG = "ZendeskChat"

object Chat {
    private var providers: Providers? = null

    fun init(context: Context, accountKey: String) {
        Log.i(TAG, "init ${context.packageName}")
        if (providers == null) providers = Providers()
    }

    /** Null until [init]. */
    fun providers(): Providers? = providers
}

class Providers internal constructor() {
    private val accountProvider = AccountProvider()
    private val chatProvider = ChatProvider(accountProvider)
    private val profileProvider = ProfileProvider()

    fun accountProvider() = accountProvider

    fun chatProvider() = chatProvider

    fun profileProvider() = profileProvider
}

class ProfileProvider internal constructor() {
    private var visitorInfo: VisitorInfo? = null

    fun setVisitorInfo(visitorInfo: VisitorInfo, callback: ZendeskCallback<Void?>?) {
        this.visitorInfo = visitorInfo
        Log.i(TAG, "setVisitorInfo $visitorInfo")
        callback?.onSuccess(null)
    }
}

class ChatProvider internal constructor(private val accountProvider: AccountProvider) {
    fun setDepartment(name: String, callback: ZendeskCallback<Void?>?) {
        Log.i(TAG, "setDepartment $name")
        accountProvider.addDepartment(name)
        callback?.onSuccess(null)
    }
}

class AccountProvider internal constructor() {
    private val departmentNames = LinkedHashSet<String>()
    private val observers = ArrayList<Pair<ObservationScope, (Account) -> Unit>>()

    private fun account(): Account {
        val online = System.getProperty("chat.online.departments")?.split(",")?.map { it.trim() }
        return Account(if (System.getProperty("chat.online", "true").toBoolean()) AccountStatus.ONLINE else AccountStatus.OFFLINE,
            departmentNames.map { Department(it, if (online == null || it in online) DepartmentStatus.ONLINE else DepartmentStatus.OFFLINE) })
    }

    fun getAccount(callback: ZendeskCallback<in Account>) {
        val account = account()
        Log.d(TAG, "getAccount $account")
        callback.onSuccess(account)
    }

    /** The observer hears of each change of the account until [scope] is cancelled. */
    fun observeAccount(scope: ObservationScope, observer: (Account) -> Unit) {
        observers.add(scope to observer)
    }

    internal fun addDepartment(name: String) {
        if (!departmentNames.add(name)) return
        observers.removeAll { it.first.isCancelled }
        val account = account()
        observers.toList().forEach { it.second(account) }
    }
}

class ObservationScope {
    internal var isCancelled = false
        private set

    fun cancel() {
        isCancelled = true
    }
}
