// Part of the back-end stand-in (see StubServer).
package stubserver;

final class AddressApi {
    private AddressApi() {
    }

    static void install(final StubServer s) {
    }
}
