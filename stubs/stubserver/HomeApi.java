// Part of the back-end stand-in (see StubServer).
package stubserver;

final class HomeApi {
    private HomeApi() {
    }

    static void install(final StubServer s) {
    }
}
