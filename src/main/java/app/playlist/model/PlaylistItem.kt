/*
 * Holds one playlist entry's attributes in mutable, nullable fields that all have defaults. equals
 * and hashCode compare every one of the eight fields, so two entries with the same values count as
 * equal in sets and maps.
 */
package app.playlist.model

class PlaylistItem @JvmOverloads constructor(
        var tvgId: String? = null,
        var duration: Int = 0,
        var title: String? = null,
        var logo: String? = null,
        var groupTitle: String? = null,
        var url: String? = null,
        var tvgName: String? = null,
        var referrer: String? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals a plain
        // PlaylistItem.
        if (javaClass != other?.javaClass) return false

        other as PlaylistItem

        if (tvgId != other.tvgId) return false
        if (duration != other.duration) return false
        if (title != other.title) return false
        if (logo != other.logo) return false
        if (groupTitle != other.groupTitle) return false
        if (url != other.url) return false
        if (tvgName != other.tvgName) return false
        if (referrer != other.referrer) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from tvgId and folds in each later field with multiplier 31. A null
        // string counts as 0, and duration is added as it is. Since every field is a var, changing
        // one after the item is stored in a hash-based collection changes its hash.
        var result = tvgId?.hashCode() ?: 0
        result = 31 * result + duration
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (groupTitle?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (tvgName?.hashCode() ?: 0)
        result = 31 * result + (referrer?.hashCode() ?: 0)
        return result
    }
}
