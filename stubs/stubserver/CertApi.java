// Part of the back-end stand-in (see StubServer).
package stubserver;

final class CertApi {
    private CertApi() {
    }

    static void install(final StubServer s) {
    }
}
