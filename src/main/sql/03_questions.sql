-- Game content. A question's id is its subcategory id times ten plus its number in the
-- subcategory, which is also its level; the assessment questions are 901 to 908.
-- Picture names are drawables (grid_ before the name for the picture grid) and sound names are raw
-- resources.

-- ---------------------------------------------------------------------------------------------
-- Memory (category 1): recall games, played again after the delay
-- ---------------------------------------------------------------------------------------------
INSERT INTO question (questionID, subCategoryID, levelID, isRecall, sortOrder, instructions, delayedRecallInstruction, questionText) VALUES
-- Picture Slideshow: the pictures, in the order shown
    (11, 1, 1, 1, 1, 'Watch the pictures and remember them in order.',
        'Pick the pictures you saw earlier, in the order you saw them.',
        'apple,cat,house'),
    (12, 1, 2, 1, 2, 'Watch the pictures and remember them in order.',
        'Pick the pictures you saw earlier, in the order you saw them.',
        'car,tree,cup,bird'),
-- Story Recall: the sound of the story
    (21, 2, 1, 1, 1, 'Listen to the story, then answer the questions about it.',
        'Answer the questions about the story you heard earlier.',
        'story_park'),
    (22, 2, 2, 1, 2, 'Listen to the story, then answer the questions about it.',
        'Answer the questions about the story you heard earlier.',
        'story_train'),
-- Word List Recall: the sound of the words
    (31, 3, 1, 1, 1, 'Listen to the words, then tap them in the order you heard them.',
        'Tap the words you heard earlier, in the order you heard them.',
        'words_list_1'),
    (32, 3, 2, 1, 2, 'Listen to the words, then tap them in the order you heard them.',
        'Tap the words you heard earlier, in the order you heard them.',
        'words_list_2'),
-- Picture Recall: the picture shown, and the choices
    (41, 4, 1, 1, 1, 'Remember the picture.',
        'Pick the picture you saw earlier.',
        '{"answerchoices":"apple,banana,cat,dog","correctimage":"cat"}'),
    (42, 4, 2, 1, 2, 'Remember the picture.',
        'Pick the picture you saw earlier.',
        '{"answerchoices":"car,cup,key,ball,hat,clock","correctimage":"key"}'),
-- Face and Name: each face with the sound of its name
    (51, 5, 1, 1, 1, 'Look at each face and listen to the name.',
        'Pick the name of each face.',
        '[{"audio":"name_john","image":"face_john","text":"John"},{"audio":"name_mary","image":"face_mary","text":"Mary"}]'),
    (52, 5, 2, 1, 2, 'Look at each face and listen to the name.',
        'Pick the name of each face.',
        '[{"audio":"name_peter","image":"face_peter","text":"Peter"},{"audio":"name_susan","image":"face_susan","text":"Susan"},{"audio":"name_david","image":"face_david","text":"David"}]'),
-- Picture Order: the pictures, in the order shown
    (61, 6, 1, 1, 1, 'Watch the pictures and remember their order.',
        'Drag the pictures you saw earlier into the boxes, in the order you saw them.',
        'sun,flower,house'),
    (62, 6, 2, 1, 2, 'Watch the pictures and remember their order.',
        'Drag the pictures you saw earlier into the boxes, in the order you saw them.',
        'dog,book,clock,fish'),
-- Name Recall: the sound of the name, the name and the other choices
    (71, 7, 1, 1, 1, 'Listen to the name, then pick it.',
        'Listen to the name, then pick it.',
        '[{"audiofile":"name_peter","correct":"Peter","incorrect":"[Paul,Mark,Simon]"}]'),
    (72, 7, 2, 1, 2, 'Listen to the name, then pick it.',
        'Listen to the name, then pick it.',
        '[{"audiofile":"name_susan","correct":"Susan","incorrect":"[Sarah,Sally,Sophie]"}]');

-- Orientation: the examiner asks each question and marks the answer right or wrong.
INSERT INTO question (questionID, subCategoryID, levelID, isRecall, sortOrder, instructions, delayedRecallInstruction, questionText) VALUES
    (101, 10, NULL, 0, 1, 'Ask the question.', 'Ask the question.', 'What year is it?'),
    (102, 10, NULL, 0, 2, 'Ask the question.', 'Ask the question.', 'What month is it?'),
    (103, 10, NULL, 0, 3, 'Ask the question.', 'Ask the question.', 'What is the date today?'),
    (104, 10, NULL, 0, 4, 'Ask the question.', 'Ask the question.', 'What day of the week is it?'),
    (105, 10, NULL, 0, 5, 'Ask the question.', 'Ask the question.', 'Where are we right now?'),
    (106, 10, NULL, 0, 6, 'Ask the question.', 'Ask the question.', 'What city are we in?');

-- ---------------------------------------------------------------------------------------------
-- Attention (category 2)
-- ---------------------------------------------------------------------------------------------
INSERT INTO question (questionID, subCategoryID, levelID, isRecall, sortOrder, instructions, delayedRecallInstruction, questionText) VALUES
-- Picture Grid: the grid to remember, cell by cell
    (111, 11, 1, 0, 1, 'Remember where each picture is, then drag the pictures into the same boxes.',
        'Remember where each picture is, then drag the pictures into the same boxes.',
        '{"colums":"2","rowData":[{"img":"apple"},{"img":"cat"},{"img":"house"},{"img":"tree"}]}'),
    (112, 11, 2, 0, 2, 'Remember where each picture is, then drag the pictures into the same boxes.',
        'Remember where each picture is, then drag the pictures into the same boxes.',
        '{"colums":"3","rowData":[{"img":"car"},{"img":"cup"},{"img":"key"},{"img":"ball"},{"img":"dog"},{"img":"sun"}]}'),
-- Letter Tap: the letter to tap
    (121, 12, 1, 0, 1, 'Tap the screen each time you see the letter A.',
        'Tap the screen each time you see the letter A.',
        'A'),
    (122, 12, 2, 0, 2, 'Tap the screen each time you see the letter K.',
        'Tap the screen each time you see the letter K.',
        'K'),
-- Number Recall: the number shown
    (131, 13, 1, 0, 1, 'Remember the number, then type it.',
        'Remember the number, then type it.',
        '4821'),
    (132, 13, 2, 0, 2, 'Remember the number, then type it.',
        'Remember the number, then type it.',
        '739164'),
-- Number Recall Backwards: the number shown, typed back to front
    (141, 14, 1, 0, 1, 'Remember the number, then type it backwards.',
        'Remember the number, then type it backwards.',
        '352'),
    (142, 14, 2, 0, 2, 'Remember the number, then type it backwards.',
        'Remember the number, then type it backwards.',
        '8163'),
-- Number Recall Listening: the sound of the digits
    (151, 15, 1, 0, 1, 'Listen to the digits, then type them.',
        'Listen to the digits, then type them.',
        'digits_395'),
    (152, 15, 2, 0, 2, 'Listen to the digits, then type them.',
        'Listen to the digits, then type them.',
        'digits_72641'),
-- Opposite Colours: the colours shown, R for red and Y for yellow
    (161, 16, 1, 0, 1, 'When you see red, press yellow. When you see yellow, press red.',
        'When you see red, press yellow. When you see yellow, press red.',
        'R|Y|Y|R|Y'),
    (162, 16, 2, 0, 2, 'When you see red, press yellow. When you see yellow, press red.',
        'When you see red, press yellow. When you see yellow, press red.',
        'Y|R|R|Y|R|Y|Y|R'),
-- Connect the Dots: each dot's label and place, as shares of the width and height (0.1 = a tenth)
    (171, 17, 1, 0, 1, 'Tap the dots in order, from 1 to 4.',
        'Tap the dots in order, from 1 to 4.',
        '[{"v":"1","x":0.10,"y":0.10},{"v":"2","x":0.60,"y":0.15},{"v":"3","x":0.35,"y":0.45},{"v":"4","x":0.70,"y":0.70}]'),
    (172, 17, 2, 0, 2, 'Tap the dots in order, switching between numbers and letters: 1, A, 2, B and so on.',
        'Tap the dots in order, switching between numbers and letters: 1, A, 2, B and so on.',
        '[{"v":"1","x":0.15,"y":0.20},{"v":"A","x":0.70,"y":0.10},{"v":"2","x":0.40,"y":0.40},{"v":"B","x":0.80,"y":0.55},{"v":"3","x":0.20,"y":0.70},{"v":"C","x":0.55,"y":0.80}]'),
-- Falling Shapes: the shapes that fall
    (181, 18, 1, 0, 1, 'Tap the shape below that matches the falling shape.',
        'Tap the shape below that matches the falling shape.',
        '[{"loopcount":"1","shapelist":"shape_circle,shape_square,shape_triangle"}]'),
    (182, 18, 2, 0, 2, 'Tap the shape below that matches the falling shape.',
        'Tap the shape below that matches the falling shape.',
        '[{"loopcount":"1","shapelist":"shape_circle,shape_square,shape_triangle,shape_star,shape_heart"}]'),
-- Memory Cards: the pictures, each on two cards
    (191, 19, 1, 0, 1, 'Turn the cards over two at a time and find the pairs.',
        'Turn the cards over two at a time and find the pairs.',
        '{"height":"2","width":"3","rowdata":[{"img":"apple"},{"img":"cat"},{"img":"sun"}]}'),
    (192, 19, 2, 0, 2, 'Turn the cards over two at a time and find the pairs.',
        'Turn the cards over two at a time and find the pairs.',
        '{"height":"2","width":"4","rowdata":[{"img":"apple"},{"img":"cat"},{"img":"sun"},{"img":"car"}]}'),
-- Colour Words: the block's colour, the right word, and the words in their ink colours
    (201, 20, 1, 0, 1, 'Tap the word that names the colour of the block, whatever colour the word is printed in.',
        'Tap the word that names the colour of the block, whatever colour the word is printed in.',
        '[{"blockColor":"#D32F2F","correctanswer":"RED","options":[{"color":"#1976D2","text":"RED"},{"color":"#D32F2F","text":"BLUE"},{"color":"#388E3C","text":"YELLOW"}]}]'),
    (202, 20, 2, 0, 2, 'Tap the word that names the colour of the block, whatever colour the word is printed in.',
        'Tap the word that names the colour of the block, whatever colour the word is printed in.',
        '[{"blockColor":"#1976D2","correctanswer":"BLUE","options":[{"color":"#388E3C","text":"BLUE"},{"color":"#1976D2","text":"GREEN"},{"color":"#FBC02D","text":"RED"},{"color":"#D32F2F","text":"YELLOW"}]}]');

-- ---------------------------------------------------------------------------------------------
-- Language (category 3)
-- ---------------------------------------------------------------------------------------------
INSERT INTO question (questionID, subCategoryID, levelID, isRecall, sortOrder, instructions, delayedRecallInstruction, questionText) VALUES
-- Reading Comprehension: the story
    (211, 21, 1, 0, 1, 'Read the story, then answer the questions about it.',
        'Read the story, then answer the questions about it.',
        '<p>Maria planted tomatoes in her garden in May. By August she had picked enough of them to make sauce for her whole family.</p>'),
    (212, 21, 2, 0, 2, 'Read the story, then answer the questions about it.',
        'Read the story, then answer the questions about it.',
        '<p>On Saturday the library moved to a new building on Pine Street. The old building will become a museum. To celebrate, the library gave every child who visited a free book and a bookmark.</p>'),
-- Word Sort: the words to sort
    (221, 22, 1, 0, 1, 'Drag the words below the line into two groups of words that belong together.',
        'Drag the words below the line into two groups of words that belong together.',
        'apple,banana,pear,dog,cat,horse'),
    (222, 22, 2, 0, 2, 'Drag the words below the line into two groups of words that belong together.',
        'Drag the words below the line into two groups of words that belong together.',
        'red,chair,blue,table,green,bed'),
-- Word Builder: the letters, and the words they make
    (231, 23, 1, 0, 1, 'Make as many words as you can from the letters. Press Next after each word.',
        'Make as many words as you can from the letters. Press Next after each word.',
        '{"answerChoices":"cat,act,at","letters":"c,a,t"}'),
    (232, 23, 2, 0, 2, 'Make as many words as you can from the letters. Press Next after each word.',
        'Make as many words as you can from the letters. Press Next after each word.',
        '{"answerChoices":"stop,pots,tops,spot,post,top,pot,so,to","letters":"s,t,o,p"}'),
-- Category Naming: the category and the items the examiner listens for
    (241, 24, 1, 0, 1, 'Name as many fruits as you can. The examiner taps each one you name.',
        'Name as many fruits as you can. The examiner taps each one you name.',
        '[{"category":"Fruits","correct":"[apple,banana,orange,pear,grape,peach]"}]'),
    (242, 24, 2, 0, 2, 'Name as many things in a kitchen as you can. The examiner taps each one you name.',
        'Name as many things in a kitchen as you can. The examiner taps each one you name.',
        '[{"category":"Things in a kitchen","correct":"[stove,sink,fridge,kettle,toaster,oven,pan,spoon]"}]'),
-- Cued Naming: the question; the prompt and the answer are in its answer data
    (251, 25, 1, 0, 1, 'Ask the question. Give the prompt word if needed, then mark the answer.',
        'Ask the question. Give the prompt word if needed, then mark the answer.',
        '{"correct":"What do you use to unlock a door?","correctAnswer":"key","audiofile":""}'),
    (252, 25, 2, 0, 2, 'Ask the question. Give the prompt word if needed, then mark the answer.',
        'Ask the question. Give the prompt word if needed, then mark the answer.',
        '{"correct":"What do you wear on your head to keep the sun off?","correctAnswer":"hat","audiofile":""}'),
-- Sentence Repetition: the sentence, heard and then repeated
    (261, 26, 1, 0, 1, 'Listen to the sentence and say it back. Mark whether it was repeated exactly.',
        'Listen to the sentence and say it back. Mark whether it was repeated exactly.',
        '{"correct":"The cat sat by the warm fire.","correctAnswer":"The cat sat by the warm fire.","audiofile":"sentence_cat"}'),
    (262, 26, 2, 0, 2, 'Listen to the sentence and say it back. Mark whether it was repeated exactly.',
        'Listen to the sentence and say it back. Mark whether it was repeated exactly.',
        '{"correct":"We went to the market to buy fresh bread and milk.","correctAnswer":"We went to the market to buy fresh bread and milk.","audiofile":"sentence_market"}'),
-- General Questions: the question and its answer
    (271, 27, 1, 0, 1, 'Ask the question, then mark the answer.',
        'Ask the question, then mark the answer.',
        '{"correct":"How many days are there in a week?","correctAnswer":"Seven","audiofile":""}'),
    (272, 27, 2, 0, 2, 'Ask the question, then mark the answer.',
        'Ask the question, then mark the answer.',
        '{"correct":"What do bees make?","correctAnswer":"Honey","audiofile":""}'),
-- Listen and Point: the sound, the pictures it names, and the other pictures
    (281, 28, 1, 0, 1, 'Listen, then tap the pictures you heard, in the order you heard them.',
        'Listen, then tap the pictures you heard, in the order you heard them.',
        '[{"audiofile":"point_apple_cat","correctanswers":"apple,cat","incorrectanswers":"dog,tree,house,banana"}]'),
    (282, 28, 2, 0, 2, 'Listen, then tap the pictures you heard, in the order you heard them.',
        'Listen, then tap the pictures you heard, in the order you heard them.',
        '[{"audiofile":"point_car_key_cup","correctanswers":"car,key,cup","incorrectanswers":"ball,hat,clock,book,chair"}]'),
-- Best Answer: the question, its answer and the other choices
    (291, 29, 1, 0, 1, 'Read the question and choose the best answer.',
        'Read the question and choose the best answer.',
        '[{"activity":"Which one do you use to cut paper?","question":"","correct":"Scissors","incorrect":"[Spoon,Cup,Pillow]"}]'),
    (292, 29, 2, 0, 2, 'Read the question and choose the best answer.',
        'Read the question and choose the best answer.',
        '[{"activity":"It is raining outside. What should you take with you?","question":"","correct":"Umbrella","incorrect":"[Sunglasses,Fan,Sandals]"}]');

-- ---------------------------------------------------------------------------------------------
-- Problem Solving (category 4)
-- ---------------------------------------------------------------------------------------------
INSERT INTO question (questionID, subCategoryID, levelID, isRecall, sortOrder, instructions, delayedRecallInstruction, questionText) VALUES
-- Addition: the sum, its parts separated by |
    (301, 30, 1, 0, 1, 'Add the numbers and type the answer.',
        'Add the numbers and type the answer.',
        '12|+|7'),
    (302, 30, 2, 0, 2, 'Add the numbers and type the answer.',
        'Add the numbers and type the answer.',
        '48|+|27|+|15'),
-- Activity Steps: the activity, the question, the right step and the other choices
    (311, 31, 1, 0, 1, 'Choose the right step for the activity.',
        'Choose the right step for the activity.',
        '[{"activity":"Making tea","question":"Making tea: what do you do first?","correct":"Boil water","incorrect":"[Pour the tea,Add milk,Drink the tea]"}]'),
    (312, 31, 2, 0, 2, 'Choose the right step for the activity.',
        'Choose the right step for the activity.',
        '[{"activity":"Mailing a letter","question":"Mailing a letter: what do you do right after writing it?","correct":"Put it in an envelope","incorrect":"[Drop it in the mailbox,Wait for a reply,Open the envelope]"}]'),
-- Counted Tasks: the task, for the examiner, who then types how many were right out of how many
    (321, 32, 1, 0, 1, 'Give the task, then enter how many answers were right and how many there were.',
        'Give the task, then enter how many answers were right and how many there were.',
        'Count backwards from 100 by sevens, five times (93, 86, 79, 72, 65).'),
    (322, 32, 2, 0, 2, 'Give the task, then enter how many answers were right and how many there were.',
        'Give the task, then enter how many answers were right and how many there were.',
        'Say the months of the year backwards, starting from December.');

-- ---------------------------------------------------------------------------------------------
-- Initial and post assessment: no level, so the therapy lists leave them out
-- ---------------------------------------------------------------------------------------------
INSERT INTO question (questionID, subCategoryID, levelID, isRecall, sortOrder, instructions, delayedRecallInstruction, questionText) VALUES
    (901,  1, NULL, 1, 1, 'Watch the pictures and remember them in order.',
        'Pick the pictures you saw earlier, in the order you saw them.',
        'book,key,flower'),
    (902,  3, NULL, 1, 2, 'Listen to the words, then tap them in the order you heard them.',
        'Tap the words you heard earlier, in the order you heard them.',
        'words_list_ia'),
    (903,  2, NULL, 1, 3, 'Listen to the story, then answer the questions about it.',
        'Answer the questions about the story you heard earlier.',
        'story_ia'),
    (904, 13, NULL, 0, 4, 'Remember the number, then type it.',
        'Remember the number, then type it.',
        '58274'),
    (905, 12, NULL, 0, 5, 'Tap the screen each time you see the letter T.',
        'Tap the screen each time you see the letter T.',
        'T'),
    (906, 30, NULL, 0, 6, 'Add the numbers and type the answer.',
        'Add the numbers and type the answer.',
        '25|+|17'),
    (907, 25, NULL, 0, 7, 'Ask the question. Give the prompt word if needed, then mark the answer.',
        'Ask the question. Give the prompt word if needed, then mark the answer.',
        '{"correct":"What do you use to tell the time?","correctAnswer":"clock","audiofile":""}'),
    (908, 20, NULL, 0, 8, 'Tap the word that names the colour of the block, whatever colour the word is printed in.',
        'Tap the word that names the colour of the block, whatever colour the word is printed in.',
        '[{"blockColor":"#388E3C","correctanswer":"GREEN","options":[{"color":"#D32F2F","text":"GREEN"},{"color":"#388E3C","text":"RED"},{"color":"#1976D2","text":"YELLOW"},{"color":"#FBC02D","text":"BLUE"}]}]');

INSERT INTO initialAssessment (questionID, sortOrder) VALUES
    (901, 1), (902, 2), (903, 3), (904, 4), (905, 5), (906, 6), (907, 7), (908, 8);

-- ---------------------------------------------------------------------------------------------
-- Answer data, for the games that score against it
-- ---------------------------------------------------------------------------------------------
INSERT INTO questionAnswer (questionID, questionAnswer) VALUES
-- Picture Slideshow: the pictures to choose from | the right pictures, in order
    ( 11, 'apple,banana,cat,dog,house,tree|apple,cat,house'),
    ( 12, 'ball,bird,car,chair,cup,key,tree,hat|car,tree,cup,bird'),
    (901, 'book,key,flower,clock,hat,fish|book,key,flower'),
-- Story Recall and Reading Comprehension: the questions, their choices and the right choice
    ( 21, '[{"question":"Where did Anna walk to?","answerChoices":"Park,School,Shop","correctAnswer":"Park"},{"question":"What did she feed?","answerChoices":"Ducks,Cats,Birds","correctAnswer":"Ducks"},{"question":"What did she buy?","answerChoices":"Milk,Bread,Fruit","correctAnswer":"Bread"}]'),
    ( 22, '[{"question":"Who did Tom visit?","answerChoices":"Sister,Brother,Friend","correctAnswer":"Sister"},{"question":"Which train did he take?","answerChoices":"Eight,Nine,Ten","correctAnswer":"Nine"},{"question":"What did he bring?","answerChoices":"Scarf,Hat,Book","correctAnswer":"Scarf"},{"question":"What colour was it?","answerChoices":"Red,Blue,Green","correctAnswer":"Blue"}]'),
    (903, '[{"question":"Who drove to the lake?","answerChoices":"Mr Brown,Mr Green,Mr White","correctAnswer":"Mr Brown"},{"question":"What colour was the truck?","answerChoices":"Red,Blue,White","correctAnswer":"Red"},{"question":"How many fish did he catch?","answerChoices":"Two,Three,Four","correctAnswer":"Three"}]'),
    (211, '[{"question":"What did Maria plant?","answerChoices":"Tomatoes,Carrots,Roses","correctAnswer":"Tomatoes"},{"question":"When did she plant them?","answerChoices":"March,May,July","correctAnswer":"May"},{"question":"What did she make?","answerChoices":"Soup,Salad,Sauce","correctAnswer":"Sauce"}]'),
    (212, '[{"question":"Where is the new library?","answerChoices":"Pine Street,Oak Street,Main Street","correctAnswer":"Pine Street"},{"question":"What will the old building become?","answerChoices":"A school,A museum,A shop","correctAnswer":"A museum"},{"question":"What did each child get?","answerChoices":"A book and a bookmark,A pen,A toy","correctAnswer":"A book and a bookmark"}]'),
-- Word List Recall: the words heard | the other words
    ( 31, 'apple,chair,river,candle|table,cloud,horse,pencil'),
    ( 32, 'garden,window,button,lemon,carpet|pillow,basket,rocket,bottle,silver'),
    (902, 'lemon,tiger,candle,window|button,garden,rocket,pillow'),
-- Picture Grid: the same grid as the question
    (111, '{"colums":"2","rowData":[{"img":"apple"},{"img":"cat"},{"img":"house"},{"img":"tree"}]}'),
    (112, '{"colums":"3","rowData":[{"img":"car"},{"img":"cup"},{"img":"key"},{"img":"ball"},{"img":"dog"},{"img":"sun"}]}'),
-- Letter Tap: the letters shown, one after another
    (121, 'A|B|A|C|D|A|E|F'),
    (122, 'K|X|H|K|M|K|N|K|Z|W'),
    (905, 'T|P|T|L|T|R|S|T'),
-- Number Recall: the number to type
    (131, '4821'),
    (132, '739164'),
    (141, '253'),
    (142, '3618'),
    (151, '395'),
    (152, '72641'),
    (904, '58274'),
-- Opposite Colours: the button to press for each colour shown
    (161, 'Y|R|R|Y|R'),
    (162, 'R|Y|Y|R|Y|R|R|Y'),
-- Connect the Dots: the labels in the order to tap them
    (171, '1,2,3,4'),
    (172, '1,A,2,B,3,C'),
-- Word Sort: one group | the other group
    (221, 'apple,banana,pear|dog,cat,horse'),
    (222, 'red,blue,green|chair,table,bed'),
-- Cued Naming: the prompt word | the answer
    (251, 'K|key'),
    (252, 'H|hat'),
    (907, 'C|clock'),
-- Addition: the sum
    (301, '19'),
    (302, '90'),
    (906, '42');

-- ---------------------------------------------------------------------------------------------
-- Question chains: the level 2 question follows the level 1 question of its subcategory
-- ---------------------------------------------------------------------------------------------
INSERT INTO questionLink (questionID, originalQuestionID, sortOrder) VALUES
    ( 11,  11, 1), ( 12,  11, 2),
    ( 21,  21, 1), ( 22,  21, 2),
    ( 31,  31, 1), ( 32,  31, 2),
    ( 41,  41, 1), ( 42,  41, 2),
    ( 51,  51, 1), ( 52,  51, 2),
    ( 61,  61, 1), ( 62,  61, 2),
    ( 71,  71, 1), ( 72,  71, 2),
    (111, 111, 1), (112, 111, 2),
    (121, 121, 1), (122, 121, 2),
    (131, 131, 1), (132, 131, 2),
    (141, 141, 1), (142, 141, 2),
    (151, 151, 1), (152, 151, 2),
    (161, 161, 1), (162, 161, 2),
    (171, 171, 1), (172, 171, 2),
    (181, 181, 1), (182, 181, 2),
    (191, 191, 1), (192, 191, 2),
    (201, 201, 1), (202, 201, 2),
    (211, 211, 1), (212, 211, 2),
    (221, 221, 1), (222, 221, 2),
    (231, 231, 1), (232, 231, 2),
    (241, 241, 1), (242, 241, 2),
    (251, 251, 1), (252, 251, 2),
    (261, 261, 1), (262, 261, 2),
    (271, 271, 1), (272, 271, 2),
    (281, 281, 1), (282, 281, 2),
    (291, 291, 1), (292, 291, 2),
    (301, 301, 1), (302, 301, 2),
    (311, 311, 1), (312, 311, 2),
    (321, 321, 1), (322, 321, 2);
