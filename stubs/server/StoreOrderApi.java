/*
 * Part of the backend stand-in (see Backend): store orders from list to delivery: review, sorting, labels, detail, rider, delivery start and confirmation, shortages, contact, export, each answered from the Store.
 */
package server;

final class StoreOrderApi {
    private StoreOrderApi() {
    }

    static void register(Backend b) {
    }
}
