/*
 * Maps one destination row for Room. The row holds an id, a DestinationType, a creation timestamp
 * and an optional meta-search flag. Four embedded groups have their columns flattened into the
 * same row.
 */
package com.calbelor.core.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.calbelor.core.db.entity.embedded.AirportEntity
import com.calbelor.core.db.entity.embedded.CityEntity
import com.calbelor.core.db.entity.embedded.HotelEntity
import com.calbelor.core.db.entity.embedded.PoiEntity
import com.calbelor.sdk.model.params.DestinationType

/**
 * Room reads an embedded field back as null when all of its columns are null. The null defaults
 * let a caller fill in only some of the four groups.
 */
public data class DestinationDataEntity(
    @ColumnInfo(name = "id") public final val id: String,
    @ColumnInfo(name = "type") public final val type: DestinationType,
    @Embedded
    public final val hotel: HotelEntity? = null,
    @Embedded
    public final val city: CityEntity? = null,
    @Embedded
    public final val poi: PoiEntity? = null,
    @Embedded
    public final val airport: AirportEntity? = null,
    @ColumnInfo(name = "meta_search_required") public final val metaSearchRequired: Boolean?,
    @ColumnInfo(name = "created_at") public final val createdAt: Long
)
