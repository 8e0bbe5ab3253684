/*
 * Kinds of switch; every registration in AgentToolsApplication uses FEATURE_FLAG.
 */
package com.galvedex.android.streeteasy.industry

enum class ExperimentType {
    AB_TEST, FEATURE_FLAG, DEVELOPER_FLAG
}
