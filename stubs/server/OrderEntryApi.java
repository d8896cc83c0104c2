/*
 * Part of the backend stand-in (see Backend): vehicles (list, use records, route, take, return) and store-order entry (create, recognise lines, modify), each answered from the Store.
 */
package server;

final class OrderEntryApi {
    private OrderEntryApi() {
    }

    static void register(Backend b) {
    }
}
