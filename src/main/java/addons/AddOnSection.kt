package addons

/** The add-ons screen: loading, or the products with the summary of chosen ones and the total. */
sealed interface AddOnSection {
    object Loading : AddOnSection

    data class Loaded(
        val products: List<ProductItem>,
        val summaryLines: List<AddOnOption>,
        val reservationTotal: String,
    ) : AddOnSection
}
