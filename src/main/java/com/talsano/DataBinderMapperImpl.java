/*
 * Connects layout resources to their binding classes for the data binding library. A static table
 * turns each R.layout id into a local number from 1 to 25. getDataBinder switches on that number,
 * checks the root view's tag against the single string expected for that layout, and constructs
 * the matching binding implementation. getLayoutId goes the other way, from a tag string to the
 * resource id, and convertBrIdToString turns BR property ids into names. The two layout tables and
 * the switch must list the same layouts with the same tag strings, or lookups end in null or 0
 * instead of a binding.
 */
package com.talsano;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talsano.databinding.ActivityFrameBindingImpl;
import com.talsano.databinding.FragmentComprehensiveScoreBindingImpl;
import com.talsano.databinding.ItemColorScreenBindingImpl;
import com.talsano.databinding.ItemFamilyMembersBindingImpl;
import com.talsano.databinding.ItemHealthDataBindingImpl;
import com.talsano.databinding.ItemHealthHeadingBindingImpl;
import com.talsano.databinding.ItemNotesBindingImpl;
import com.talsano.databinding.ItemOrientationBindingImpl;
import com.talsano.databinding.ItemPatientBindingImpl;
import com.talsano.databinding.ItemPatientProgressResultsBindingImpl;
import com.talsano.databinding.ItemPictureBindingImpl;
import com.talsano.databinding.ItemPictureMemoryCardBindingImpl;
import com.talsano.databinding.ItemPictureMemoryCardLargeBindingImpl;
import com.talsano.databinding.ItemPictureMemoryCardSmallBindingImpl;
import com.talsano.databinding.ItemPictureSmallUnselectedBindingImpl;
import com.talsano.databinding.ItemPictureUnselectableBindingImpl;
import com.talsano.databinding.ItemSearchPatientBindingImpl;
import com.talsano.databinding.ItemStoryRecallBindingImpl;
import com.talsano.databinding.ItemTextBindingImpl;
import com.talsano.databinding.ItemTextFocusableBindingImpl;
import com.talsano.databinding.ItemTextSelectableBindingImpl;
import com.talsano.databinding.ItemTherapyDataBindingImpl;
import com.talsano.databinding.ItemTherapySubDataBindingImpl;
import com.talsano.databinding.ItemTreatmentCategoriesBindingImpl;
import com.talsano.databinding.ItemWordGeneratorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state. Every table is static, so any number of mapper objects behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key.
   * That makes 0 mean "not a layout of this mapper", and the > 0 checks in both getDataBinder
   * overloads depend on no constant ever being 0.
   */
  private static final int LAYOUT_ACTIVITYFRAME = 1;

  private static final int LAYOUT_FRAGMENTCOMPREHENSIVESCORE = 2;

  private static final int LAYOUT_ITEMCOLORSCREEN = 3;

  private static final int LAYOUT_ITEMFAMILYMEMBERS = 4;

  private static final int LAYOUT_ITEMHEALTHDATA = 5;

  private static final int LAYOUT_ITEMHEALTHHEADING = 6;

  private static final int LAYOUT_ITEMNOTES = 7;

  private static final int LAYOUT_ITEMORIENTATION = 8;

  private static final int LAYOUT_ITEMPATIENT = 9;

  private static final int LAYOUT_ITEMPATIENTPROGRESSRESULTS = 10;

  private static final int LAYOUT_ITEMPICTURE = 11;

  private static final int LAYOUT_ITEMPICTUREMEMORYCARD = 12;

  private static final int LAYOUT_ITEMPICTUREMEMORYCARDLARGE = 13;

  private static final int LAYOUT_ITEMPICTUREMEMORYCARDSMALL = 14;

  private static final int LAYOUT_ITEMPICTURESMALLUNSELECTED = 15;

  private static final int LAYOUT_ITEMPICTUREUNSELECTABLE = 16;

  private static final int LAYOUT_ITEMSEARCHPATIENT = 17;

  private static final int LAYOUT_ITEMSTORYRECALL = 18;

  private static final int LAYOUT_ITEMTEXT = 19;

  private static final int LAYOUT_ITEMTEXTFOCUSABLE = 20;

  private static final int LAYOUT_ITEMTEXTSELECTABLE = 21;

  private static final int LAYOUT_ITEMTHERAPYDATA = 22;

  private static final int LAYOUT_ITEMTHERAPYSUBDATA = 23;

  private static final int LAYOUT_ITEMTREATMENTCATEGORIES = 24;

  /**
   * The highest number, 25, equals the count of layouts and the capacity given to both lookup
   * tables.
   */
  private static final int LAYOUT_ITEMWORDGENERATOR = 25;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The capacity is only an
   * initial size, so adding a layout still works; the array just grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // The static block fills the table once, when the class loads, before any getDataBinder call
    // can read it. A repeated resource id would overwrite its earlier entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_frame, LAYOUT_ACTIVITYFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comprehensive_score, LAYOUT_FRAGMENTCOMPREHENSIVESCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_screen, LAYOUT_ITEMCOLORSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_members, LAYOUT_ITEMFAMILYMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_data, LAYOUT_ITEMHEALTHDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_heading, LAYOUT_ITEMHEALTHHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notes, LAYOUT_ITEMNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orientation, LAYOUT_ITEMORIENTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_patient, LAYOUT_ITEMPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_patient_progress_results, LAYOUT_ITEMPATIENTPROGRESSRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture, LAYOUT_ITEMPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_memory_card, LAYOUT_ITEMPICTUREMEMORYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_memory_card_large, LAYOUT_ITEMPICTUREMEMORYCARDLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_memory_card_small, LAYOUT_ITEMPICTUREMEMORYCARDSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_small_unselected, LAYOUT_ITEMPICTURESMALLUNSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture_unselectable, LAYOUT_ITEMPICTUREUNSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_patient, LAYOUT_ITEMSEARCHPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_recall, LAYOUT_ITEMSTORYRECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_focusable, LAYOUT_ITEMTEXTFOCUSABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_selectable, LAYOUT_ITEMTEXTSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_therapy_data, LAYOUT_ITEMTHERAPYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_therapy_sub_data, LAYOUT_ITEMTHERAPYSUBDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_treatment_categories, LAYOUT_ITEMTREATMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_word_generator, LAYOUT_ITEMWORDGENERATOR);
  }

  /**
   * Returns null for a layoutId this mapper does not know, which leaves room for another mapper to
   * handle it. For a known layout it never returns null: it either builds the binding or throws.
   * Example: R.layout.item_text maps to 19, the tag must equal "layout/item_text_0", and the
   * result is an ItemTextBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table yields 0 here, which skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an untagged view of an unknown layout
      // still gets null instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here, before any case is tried.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so none falls through. Because every value in the
      // lookup table has a case, no default branch is reached for a known layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFRAME: {
          // The comparison is written as "expected".equals(tag), so a tag that is not a String
          // simply fails the match and reaches the throw. This string must be the same key that
          // InnerLayoutIdLookup uses for this layout, so that getLayoutId and this check agree.
          if ("layout/activity_frame_0".equals(tag)) {
            return new ActivityFrameBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag. For example, a
          // view tagged "layout/item_notes_0" passed with the activity_frame id reports that value
          // here.
          throw new IllegalArgumentException("The tag for activity_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPREHENSIVESCORE: {
          if ("layout/fragment_comprehensive_score_0".equals(tag)) {
            return new FragmentComprehensiveScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comprehensive_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORSCREEN: {
          if ("layout/item_color_screen_0".equals(tag)) {
            return new ItemColorScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYMEMBERS: {
          if ("layout/item_family_members_0".equals(tag)) {
            return new ItemFamilyMembersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_members is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHDATA: {
          if ("layout/item_health_data_0".equals(tag)) {
            return new ItemHealthDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_health_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHHEADING: {
          if ("layout/item_health_heading_0".equals(tag)) {
            return new ItemHealthHeadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_health_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTES: {
          if ("layout/item_notes_0".equals(tag)) {
            return new ItemNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORIENTATION: {
          if ("layout/item_orientation_0".equals(tag)) {
            return new ItemOrientationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_orientation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPATIENT: {
          if ("layout/item_patient_0".equals(tag)) {
            return new ItemPatientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_patient is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPATIENTPROGRESSRESULTS: {
          if ("layout/item_patient_progress_results_0".equals(tag)) {
            return new ItemPatientProgressResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_patient_progress_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICTURE: {
          if ("layout/item_picture_0".equals(tag)) {
            return new ItemPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICTUREMEMORYCARD: {
          if ("layout/item_picture_memory_card_0".equals(tag)) {
            return new ItemPictureMemoryCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picture_memory_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICTUREMEMORYCARDLARGE: {
          if ("layout/item_picture_memory_card_large_0".equals(tag)) {
            return new ItemPictureMemoryCardLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picture_memory_card_large is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICTUREMEMORYCARDSMALL: {
          if ("layout/item_picture_memory_card_small_0".equals(tag)) {
            return new ItemPictureMemoryCardSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picture_memory_card_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICTURESMALLUNSELECTED: {
          if ("layout/item_picture_small_unselected_0".equals(tag)) {
            return new ItemPictureSmallUnselectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picture_small_unselected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICTUREUNSELECTABLE: {
          if ("layout/item_picture_unselectable_0".equals(tag)) {
            return new ItemPictureUnselectableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picture_unselectable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHPATIENT: {
          if ("layout/item_search_patient_0".equals(tag)) {
            return new ItemSearchPatientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_patient is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORYRECALL: {
          if ("layout/item_story_recall_0".equals(tag)) {
            return new ItemStoryRecallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_recall is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTFOCUSABLE: {
          if ("layout/item_text_focusable_0".equals(tag)) {
            return new ItemTextFocusableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_focusable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTSELECTABLE: {
          if ("layout/item_text_selectable_0".equals(tag)) {
            return new ItemTextSelectableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_selectable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHERAPYDATA: {
          if ("layout/item_therapy_data_0".equals(tag)) {
            return new ItemTherapyDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_therapy_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHERAPYSUBDATA: {
          if ("layout/item_therapy_sub_data_0".equals(tag)) {
            return new ItemTherapySubDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_therapy_sub_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTREATMENTCATEGORIES: {
          if ("layout/item_treatment_categories_0".equals(tag)) {
            return new ItemTreatmentCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_treatment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORDGENERATOR: {
          if ("layout/item_word_generator_0".equals(tag)) {
            return new ItemWordGeneratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word_generator is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the lookup table.
    return null;
  }

  /**
   * Handles the case where a layout is given as several root views. A null or empty array returns
   * null before any lookup. For a known layout, only the first view's tag is checked, and the
   * switch has no cases, so the call ends in null unless that first view is untagged, in which
   * case it throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-unknown lookup as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any later views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id and returns 0 when there is no match. Example:
   * "layout/item_text_0" gives R.layout.item_text, while a tag with any other suffix, or any
   * unlisted name, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching the lookup table.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before returning avoids the NullPointerException that unboxing a missing
    // entry would throw.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Returns the property name for a BR id, or null for an id not stored in InnerBrLookup. For
   * example, BR.click, which is 1, gives "click", and 4 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Each call builds a new one-element list holding a fresh base adapters mapper, which is this
   * mapper's single dependency. The capacity of 1 matches that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built the first time convertBrIdToString reads it, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds exactly the four BR constants. A property added to BR also needs an entry here, or its
     * id converts to null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys are the BR integers and values are their field names spelled the same way.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.click, "click");
      sKeys.put(BR.layoutVisibility, "layoutVisibility");
      sKeys.put(BR.obj, "obj");
    }
  }

  /**
   * Kept in a nested class so the tag table is built only on the first getLayoutId call, following
   * Java's rule that a nested class initialises on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps each tag string to its resource id. The number passed in is only a sizing hint; the map
     * still accepts more entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Values are R.layout resource ids rather than the local numbers, because getLayoutId must
      // return the resource id. Each key has to match, character for character, the tag string
      // that getDataBinder checks for the same layout.
      sKeys.put("layout/activity_frame_0", com.talsano.R.layout.activity_frame);
      sKeys.put("layout/fragment_comprehensive_score_0", com.talsano.R.layout.fragment_comprehensive_score);
      sKeys.put("layout/item_color_screen_0", com.talsano.R.layout.item_color_screen);
      sKeys.put("layout/item_family_members_0", com.talsano.R.layout.item_family_members);
      sKeys.put("layout/item_health_data_0", com.talsano.R.layout.item_health_data);
      sKeys.put("layout/item_health_heading_0", com.talsano.R.layout.item_health_heading);
      sKeys.put("layout/item_notes_0", com.talsano.R.layout.item_notes);
      sKeys.put("layout/item_orientation_0", com.talsano.R.layout.item_orientation);
      sKeys.put("layout/item_patient_0", com.talsano.R.layout.item_patient);
      sKeys.put("layout/item_patient_progress_results_0", com.talsano.R.layout.item_patient_progress_results);
      sKeys.put("layout/item_picture_0", com.talsano.R.layout.item_picture);
      sKeys.put("layout/item_picture_memory_card_0", com.talsano.R.layout.item_picture_memory_card);
      sKeys.put("layout/item_picture_memory_card_large_0", com.talsano.R.layout.item_picture_memory_card_large);
      sKeys.put("layout/item_picture_memory_card_small_0", com.talsano.R.layout.item_picture_memory_card_small);
      sKeys.put("layout/item_picture_small_unselected_0", com.talsano.R.layout.item_picture_small_unselected);
      sKeys.put("layout/item_picture_unselectable_0", com.talsano.R.layout.item_picture_unselectable);
      sKeys.put("layout/item_search_patient_0", com.talsano.R.layout.item_search_patient);
      sKeys.put("layout/item_story_recall_0", com.talsano.R.layout.item_story_recall);
      sKeys.put("layout/item_text_0", com.talsano.R.layout.item_text);
      sKeys.put("layout/item_text_focusable_0", com.talsano.R.layout.item_text_focusable);
      sKeys.put("layout/item_text_selectable_0", com.talsano.R.layout.item_text_selectable);
      sKeys.put("layout/item_therapy_data_0", com.talsano.R.layout.item_therapy_data);
      sKeys.put("layout/item_therapy_sub_data_0", com.talsano.R.layout.item_therapy_sub_data);
      sKeys.put("layout/item_treatment_categories_0", com.talsano.R.layout.item_treatment_categories);
      // The last of the 25 entries. This list, INTERNAL_LAYOUT_ID_LOOKUP and the switch cases all
      // cover the same 25 layouts.
      sKeys.put("layout/item_word_generator_0", com.talsano.R.layout.item_word_generator);
    }
  }
}
