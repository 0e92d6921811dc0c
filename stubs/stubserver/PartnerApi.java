// Part of the back-end stand-in (see StubServer).
package stubserver;

final class PartnerApi {
    private PartnerApi() {
    }

    static void install(final StubServer s) {
    }
}
