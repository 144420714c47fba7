/*
 * Walks every static int field of R's nested classes, requiring a top byte of 0x7f, a second byte
 * owned by a single nested class, and no repeated value.
 */
package io.github.welvevex.ferritefrontier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsAreOfTheAppPackageTypedByClassAndUnique() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Map<Integer, String> typeOwner = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field f : type.getDeclaredFields()) {
        int id = f.getInt(null);
        String name = type.getSimpleName() + "." + f.getName();
        assertEquals(name, 0x7f, id >>> 24);
        // The first class to use a type byte claims it, so a different class reusing that byte
        // fails.
        assertEquals(name, type.getSimpleName(),
            typeOwner.computeIfAbsent((id >>> 16) & 0xff, t -> type.getSimpleName()));
        assertTrue(name + " repeats", ids.add(id));
      }
    }
    // Equal counts mean each nested class holds its own type byte.
    assertEquals(R.class.getDeclaredClasses().length, typeOwner.size());
  }
}
