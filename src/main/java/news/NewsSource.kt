package news

import java.io.Serializable

/** The source of a news Article: its id, which may be absent, and its name. */
data class NewsSource(
    val id: String?,
    val name: String
) : Serializable
