/*
 * Declares the unit-related data source: data classes converted from the generated UnitTypesQuery
 * and LandlordConcessionSearchOptionsQuery results, plus three listener-based fetch methods.
 * AvailableUnitType builds its types list by passing each query Type through UnitTypeInfo's
 * constructor.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.graphql.LandlordConcessionSearchOptionsQuery
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.graphql.UnitTypesQuery
import com.galvedex.android.streeteasy.graphql.type.UnitType

interface UnitAPI {

  data class AvailableUnitType(val category: String, val types: List<UnitTypeInfo>) {
    constructor(availableUnitType: UnitTypesQuery.Available_unit_type) :
      this(category = availableUnitType.category(),
        types = availableUnitType.types().map { UnitTypeInfo(it) })
  }

  data class UnitTypeInfo(val title: String, val unitType: UnitType) {
    constructor(type: UnitTypesQuery.Type) :
      this(title = type.title(),
        unitType = type.unit_type())
  }

  data class RentalSearchOptions(
    val concessionMonthsFree: List<String>,
    val concessionLeaseTerms: List<String>
  ) {
    /**
     * Both option lists are copied straight from the query result without filtering.
     */
    constructor(searchOptions: LandlordConcessionSearchOptionsQuery.Rental_search_options) :
      this(concessionMonthsFree = searchOptions.concession_months_free(),
        concessionLeaseTerms = searchOptions.concession_lease_terms())
  }

  fun getAvailableUnitTypesTypes(listener: Listener<in List<AvailableUnitType>>)

  /**
   * Unlike the transactions API, these listeners take non-null results.
   */
  fun getSuggestedUnitType(id: Int, listener: Listener<in UnitType>)

  fun getLandlordConcession(listener: Listener<in RentalSearchOptions>)
}
