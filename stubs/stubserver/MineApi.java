// Part of the back-end stand-in (see StubServer).
package stubserver;

final class MineApi {
    private MineApi() {
    }

    static void install(final StubServer s) {
    }
}
