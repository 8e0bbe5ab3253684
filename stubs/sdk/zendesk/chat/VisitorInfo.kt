// Stand-in for the Zendesk Chat SDK's visitor details (see Chat.kt).
package zendesk.chat

/**
 * Keeps the name and email set on its builder; unset ones stay null.
 */
class VisitorInfo private constructor(val name: String?, val email: String?) {
    companion object {
        fun builder() = Builder()
    }

    class Builder {
        private var name: String? = null
        private var email: String? = null

        fun withName(name: String): Builder = apply { this.name = name }

        fun withEmail(email: String): Builder = apply { this.email = email }

        fun build() = VisitorInfo(name, email)
    }

    override fun toString() = "VisitorInfo(name=$name, email=$email)"
}
