// Part of the back-end stand-in (see StubServer).
package stubserver;

final class BalanceApi {
    private BalanceApi() {
    }

    static void install(final StubServer s) {
    }
}
