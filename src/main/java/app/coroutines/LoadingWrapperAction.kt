package app.coroutines

// Shows the loading state while the block runs and posts the message of any Error it throws
internal suspend fun loadingWrapperAction(state: SessionManager, block: suspend () -> Unit) {
            try {
                // The value is set directly here, so this function must run on the main thread.
                state.loading.value = true
                block()
            } catch (error: Error) {
                // Only Error is caught, so an Exception still reaches the caller after finally
                // resets loading.
                state.errorMessage.postValue(error.message)
            }finally {
                state.loading.value = false
            }
}
