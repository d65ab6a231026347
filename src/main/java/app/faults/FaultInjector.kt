package app.faults

/**
 * A test hook: an implementation found through ServiceLoader can throw from inside instrumentation to
 * check that the SDK contains its own failures. With none registered, [inject] does nothing.
 */
interface FaultInjector {
    fun injectFault()

    companion object {
        @Volatile
        private var registered: FaultInjector? = null

        fun register(injector: FaultInjector) {
            registered = injector
        }

        fun inject() {
            registered?.injectFault()
        }
    }
}
