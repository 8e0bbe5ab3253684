// Stand-in for the Zendesk Chat SDK's engine and configuration that the messaging screen is opened with
// (see zendesk/messaging/MessagingActivity.kt).
package zendesk.chat

class ChatEngine private constructor() {
    companion object {
        fun engine() = ChatEngine()
    }

    override fun toString() = "ChatEngine"
}

data class ChatConfiguration(val agentAvailabilityEnabled: Boolean, val offlineFormEnabled: Boolean) {
    companion object {
        fun builder() = Builder()
    }

    class Builder {
        private var agentAvailabilityEnabled = true
        private var offlineFormEnabled = true

        fun withAgentAvailabilityEnabled(enabled: Boolean): Builder = apply { agentAvailabilityEnabled = enabled }

        fun withOfflineFormEnabled(enabled: Boolean): Builder = apply { offlineFormEnabled = enabled }

        fun build() = ChatConfiguration(agentAvailabilityEnabled, offlineFormEnabled)
    }
}
