-- Reference rows: the choices of the family and health screens, the game categories and
-- subcategories with the game that plays each, and the therapy levels.

INSERT INTO refRelationship (refRelationshipID, relationship) VALUES
    (1, 'Spouse'),
    (2, 'Child'),
    (3, 'Parent'),
    (4, 'Sibling'),
    (5, 'Friend'),
    (6, 'Caregiver');

INSERT INTO refVisionStatus (visionStatusID, visionStatus) VALUES
    (1, 'Normal'),
    (2, 'Corrected with glasses'),
    (3, 'Impaired');

INSERT INTO refHearingStatus (hearingStatusID, hearingStatus) VALUES
    (1, 'Normal'),
    (2, 'Hearing aid'),
    (3, 'Impaired');

INSERT INTO refCategory (categoryID, category, sortOrder) VALUES
    (1, 'Memory', 1),
    (2, 'Attention', 2),
    (3, 'Language', 3),
    (4, 'Problem Solving', 4);

-- Subcategory ids that change a game's behaviour: 2 plays its story as audio (11 and others show
-- it as text), 13 and 14 show their number (15 and others play it), 25 shows a prompt word and the
-- answer from the question's answer data, 26 shows the question itself as the answer.
INSERT INTO refSubCategory (subCategoryID, categoryID, subCategory, template, sortOrder) VALUES
    ( 1, 1, 'Picture Slideshow',        'pictureSlideshow',   1),
    ( 2, 1, 'Story Recall',             'audioWithQuestions', 2),
    ( 3, 1, 'Word List Recall',         'audioRecall',        3),
    ( 4, 1, 'Picture Recall',           'pictureRecall',      4),
    ( 5, 1, 'Face and Name',            'nameMatch',          5),
    ( 6, 1, 'Picture Order',            'slideShowOrder',     6),
    ( 7, 1, 'Name Recall',              'nameRecall',         7),
    (10, 1, 'Orientation',              'orientation',       10),
    (11, 2, 'Picture Grid',             'gridRecall',         1),
    (12, 2, 'Letter Tap',               'letterTap',          2),
    (13, 2, 'Number Recall',            'numberRecall',       3),
    (14, 2, 'Number Recall Backwards',  'numberRecall',       4),
    (15, 2, 'Number Recall Listening',  'numberRecall',       5),
    (16, 2, 'Opposite Colours',         'opposites',          6),
    (17, 2, 'Connect the Dots',         'connectTheDots',     7),
    (18, 2, 'Falling Shapes',           'imageFall',          8),
    (19, 2, 'Memory Cards',             'memoryCards',        9),
    (20, 2, 'Colour Words',             'colorSceeen',       10),
    (21, 3, 'Reading Comprehension',    'audioWithQuestions', 1),
    (22, 3, 'Word Sort',                'wordSort',           2),
    (23, 3, 'Word Builder',             'wordGenerator',      3),
    (24, 3, 'Category Naming',          'listItems',          4),
    (25, 3, 'Cued Naming',              'questionCorrect',    5),
    (26, 3, 'Sentence Repetition',      'questionCorrect',    6),
    (27, 3, 'General Questions',        'questionCorrect',    7),
    (28, 3, 'Listen and Point',         'audioImages',        8),
    (29, 3, 'Best Answer',              'questionImages',     9),
    (30, 4, 'Addition',                 'additionScreen',     1),
    (31, 4, 'Activity Steps',           'activitySteps',      2),
    (32, 4, 'Counted Tasks',            'percentCorrect',     3);

INSERT INTO refLevel (levelID, levelName) VALUES
    (1, 'Level 1'),
    (2, 'Level 2');
