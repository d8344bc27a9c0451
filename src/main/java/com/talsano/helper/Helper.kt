/*
 * Turns names into Android resource IDs by looking them up by name and type in the app's own
 * package through the application context.
 */
package com.talsano.helper

import com.talsano.application.CAMPApplication
import java.util.Locale

class Helper {

    companion object {


        /**
         * Any name containing "right angle" maps to drawable "right"; otherwise the extension is
         * cut, so "cat.png" looks up "cat". getIdentifier returns 0 when nothing matches.
         */
        fun getImagesResourceFromString(imageName: String): Int {
            return CAMPApplication.getContext().resources.getIdentifier(
                if (imageName.contains("right angle")) "right" else imageName.substringBefore("."),
                "drawable",
                CAMPApplication.getContext().packageName
            )
        }

        /**
         * Lowercased with the default locale first, so "Bell.MP3" in "raw" looks up "bell".
         */
        fun getResourceFromString(resourceName: String, folderName: String): Int {
            return CAMPApplication.getContext().resources.getIdentifier(
                resourceName.lowercase(Locale.getDefault()).substringBefore("."),
                folderName,
                CAMPApplication.getContext().packageName
            )
        }

    }
}
