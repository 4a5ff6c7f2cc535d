/*
 * Deserializes objects whose classes are first looked up through a supplied class loader, falling
 * back to the stream's default lookup when that loader cannot find them.
 */
package com.qualalor.max;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * object input stream that resolves classes through a given class loader
 * 
 */
final class ClassLoaderObjectInputStream
   extends ObjectInputStream
{
   final ClassLoader classLoader;
   
   ClassLoaderObjectInputStream(InputStream in, ClassLoader loader)
      throws IOException
   {
      super(in);
      classLoader = loader;
   }
   
   public Class<?> resolveClass(ObjectStreamClass desc)
      throws IOException, ClassNotFoundException
   {
      Class<?> clazz;
      try
      {
         // Passing false loads the class without running its static initializers.
         clazz = Class.forName(desc.getName(), false, classLoader);
      }
      catch (ClassNotFoundException e)
      {
         clazz = null;
      }
      // A ClassNotFoundException from the loader leaves clazz null, so the inherited lookup gets a
      // second try.
      return ( ( clazz != null ) ? clazz : super.resolveClass(desc) );
   }
}
