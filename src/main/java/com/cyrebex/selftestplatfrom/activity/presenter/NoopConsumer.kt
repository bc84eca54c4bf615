/*
 * Provides a consumer that ignores every item, for subscriptions that exist only for their side
 * effects.
 */
package com.cyrebex.selftestplatfrom.activity.presenter

import io.reactivex.functions.Consumer

internal val NoopConsumer = Consumer<Any?> {}
