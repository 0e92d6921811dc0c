// Part of the back-end stand-in (see StubServer).
package stubserver;

final class CouponApi {
    private CouponApi() {
    }

    static void install(final StubServer s) {
    }
}
