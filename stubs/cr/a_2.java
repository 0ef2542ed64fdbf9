// cr.a_2 stands for timber.log.Timber: a is the Forest facade (a d, i i, o w, c e(message),
// e e(throwable, message)), q is plant, b_2 the Tree whose l(...) is log(...).
package cr;

import timber.log.Timber;

public final class a_2 {
    public static final Forest a = new Forest();

    private a_2() {}

    public static void q(Timber.Tree tree) {
        Timber.plant(tree);
    }

    public static final class Forest {
        private Forest() {}

        public void a(String message, Object... args) {
            Timber.d(message, args);
        }

        public void i(String message, Object... args) {
            Timber.i(message, args);
        }

        public void o(String message, Object... args) {
            Timber.w(message, args);
        }

        public void c(String message, Object... args) {
            Timber.e(message, args);
        }

        public void e(Throwable t, String message, Object... args) {
            Timber.e(t, message, args);
        }
    }

    public abstract static class b_2 extends Timber.Tree {
        protected abstract void l(int priority, String tag, String message, Throwable t);

        @Override
        protected final void log(int priority, String tag, String message, Throwable t) {
            l(priority, tag, message, t);
        }
    }
}
