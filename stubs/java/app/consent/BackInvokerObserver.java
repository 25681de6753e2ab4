// Stand-in for androidx's back-invoker lifecycle observer.
package app.consent;
public record BackInvokerObserver(BackDispatcher dispatcher, LifecycleActivity host) {}
