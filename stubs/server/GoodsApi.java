/*
 * Part of the backend stand-in (see Backend): goods: list and search, shelf on/off, create and edit, customer-group prices, quick stock-in, each answered from the Store.
 */
package server;

final class GoodsApi {
    private GoodsApi() {
    }

    static void register(Backend b) {
    }
}
