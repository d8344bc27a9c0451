package com.talsano.myData.enums

/**
 * Names equal the template strings of refSubCategory.template, so they are compared through
 * toString().
 */
enum class GameTemplate {
    pictureSlideshow,
    audioRecall,
    gridRecall,
    letterTap,
    opposites,
    questionCorrect,
    wordSort,
    numberRecall,
    audioWithQuestions,
    connectTheDots,
    pictureRecall,
    nameMatch,
    additionScreen,
    nameRecall,
    audioImages,
    colorSceeen,
    percentCorrect,
    activitySteps,
    questionImages,
    imageFall,
    memoryCards,
    slideShowOrder,
    wordGenerator,
    listItems
}
