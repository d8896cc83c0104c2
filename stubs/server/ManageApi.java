/*
 * Part of the backend stand-in (see Backend): approvals, warnings, stock per warehouse, outbound, stock-in applications, after-sales, each answered from the Store.
 */
package server;

final class ManageApi {
    private ManageApi() {
    }

    static void register(Backend b) {
    }
}
