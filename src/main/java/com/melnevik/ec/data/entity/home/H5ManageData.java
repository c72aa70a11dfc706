/*
 * Adds no fields of its own. It carries only the open type and open parameters inherited from
 * BaseData.
 */
package com.melnevik.ec.data.entity.home;

public class H5ManageData extends BaseData {

}
