package flow

import kotlinx.coroutines.flow.MutableSharedFlow

/** A flow of one-off events: nothing is replayed to a later collector. */
fun <T> mutableEventFlow(): MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = 64)
