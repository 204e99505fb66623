/*
 * Keeps card ids as one comma-separated preference string under file "DH", key "cards"; addCards
 * appends each id that is not already in the list.
 */
package com.evriTia.mz.util;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public final class CardIdStore
{
  public static List getCardList(Context context)
  {
    return Arrays.asList(PrefsReader.getPrefString(context, "DH", "cards").split(","));
  }
  
  public static void addCards(Context context, String... ids)
  {
    List cards = getCardList(context);
    if (cards != null)
    {
      for (String id : ids)
      {
        if (!cards.contains(id))
        {
          // Re-reads the stored string on each append, so ids appended earlier in the same call
          // are kept.
          String cardList = PrefsReader.getPrefString(context, "DH", "cards") + "," + id;
          PrefsWriter.putPrefString(context, "DH", "cards", cardList);
        }
      }
    }
  }
}
