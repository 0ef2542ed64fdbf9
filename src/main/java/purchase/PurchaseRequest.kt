package purchase

/**
 * The body PurchaseNotifierApi.purchaseMade posts. No caller builds one yet, so it carries no fields.
 */
class PurchaseRequest
