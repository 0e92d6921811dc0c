// Part of the back-end stand-in (see StubServer).
package stubserver;

final class BoothApi {
    private BoothApi() {
    }

    static void install(final StubServer s) {
    }
}
