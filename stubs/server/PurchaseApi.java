/*
 * Part of the backend stand-in (see Backend): purchasing: purchase orders, buyers and suppliers, receiving, bills, the purchase plan, each answered from the Store.
 */
package server;

final class PurchaseApi {
    private PurchaseApi() {
    }

    static void register(Backend b) {
    }
}
