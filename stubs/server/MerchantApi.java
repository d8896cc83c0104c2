/*
 * Part of the backend stand-in (see Backend): the screens that nothing in the app starts (wallet, pay password, bank cards, merchant SKUs, sales detail, address list, market trends), each answered from the Store.
 */
package server;

final class MerchantApi {
    private MerchantApi() {
    }

    static void register(Backend b) {
    }
}
