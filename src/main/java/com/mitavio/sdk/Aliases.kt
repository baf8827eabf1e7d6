package com.mitavio.sdk

/** The ad instance a strategy holds in its cache (AdLoaderWorker's element type). */
typealias AdHolder = BaseAdInstance

/** The ad instance a mediation strategy bids with (CachedAdWorker's element type). */
typealias MediationAd = BaseAdInstance
