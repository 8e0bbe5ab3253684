// Stand-in for the Zendesk SDK's error type (see zendesk/chat/Chat.kt); the chat stand-in never fails.
package com.zendesk.service

interface ErrorResponse
