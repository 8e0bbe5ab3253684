package com.galvedex.android.streeteasy.industry.experts.connections.details
