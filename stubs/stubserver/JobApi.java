// Part of the back-end stand-in (see StubServer).
package stubserver;

final class JobApi {
    private JobApi() {
    }

    static void install(final StubServer s) {
    }
}
