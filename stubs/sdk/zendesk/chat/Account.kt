// Stand-in for the Zendesk Chat SDK's account model (see Chat.kt).
package zendesk.chat

enum class AccountStatus { ONLINE, OFFLINE }

enum class DepartmentStatus { ONLINE, OFFLINE }

data class Department(val name: String, val status: DepartmentStatus)

data class Account(val status: AccountStatus, val departments: List<Department>)
