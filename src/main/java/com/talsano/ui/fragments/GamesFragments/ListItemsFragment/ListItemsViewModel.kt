/*
 * Holds the state of one list-items question. initData parses the question's JSON into
 * ListItemsModel entries, keeps the first one, and turns its correct text into the options the
 * fragment's grid shows. The fragment changes options and listSelected as the player taps and
 * scores from their sizes.
 */
package com.talsano.ui.fragments.GamesFragments.ListItemsFragment

import com.talsano.models.ListItemsModel
import com.talsano.models.QuestionRecyclerViewModel
import com.talsano.ui.fragments.GamesFragments.Base.BaseGameViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ListItemsViewModel : BaseGameViewModel() {
    var listItemsModel: ListItemsModel? = null
    var listListItemsModel = arrayListOf<ListItemsModel>()
    var options: ArrayList<Any> = ArrayList()
    var listSelected: ArrayList<String> = ArrayList()


    fun initData() {
        listListItemsModel.clear()
        // Gson builds a new list from questionData, which must be a JSON array of ListItemsModel
        // objects, and the next line needs at least one entry.
        listListItemsModel = Gson().fromJson<ArrayList<ListItemsModel>>(mCurrentQuestionData?.questionData, object : TypeToken<ArrayList<ListItemsModel>>() {}.type)
        listItemsModel = listListItemsModel[0]
        // When correct is null, options and listSelected keep their earlier contents.
        listItemsModel?.correct?.let { correct ->
            options.clear()
            // The options come back unselected, so nothing counts as named yet.
            listSelected.clear()
            // The brackets are stripped and the rest is split on commas, so "[cat,dog,sun]" gives
            // three options, and any space after a comma stays in the option text.
            correct.replace("[", "").replace("]", "").split(",").forEach { text ->
                options.add(QuestionRecyclerViewModel(text))
            }
        }
    }


}
