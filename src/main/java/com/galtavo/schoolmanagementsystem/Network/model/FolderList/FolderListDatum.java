/*
 * An empty class: no fields, and no methods beyond Object's.
 */
package com.galtavo.schoolmanagementsystem.Network.model.FolderList;

public class FolderListDatum {
}
