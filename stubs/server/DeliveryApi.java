/*
 * Part of the backend stand-in (see Backend): the distribution user's jobs: delivery tasks, delivery centre, direct delivery, distribution goods, remarks, routes, feedback, each answered from the Store.
 */
package server;

final class DeliveryApi {
    private DeliveryApi() {
    }

    static void register(Backend b) {
    }
}
