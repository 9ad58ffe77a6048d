package core;

/**
 * One practice test: the current question, its options and the running counts. answerState is 3
 * while the question is unanswered, 1 after a right answer, 2 after a wrong one and 0 after a
 * further answer to the same question, which colours no button.
 */
public final class QuizGame {
    public int operation, level, questionCount, score, wrongCount, answerState;
    public int firstNumber, secondNumber, answer;
    public int option1, option2, option3, option4;
    public String question;

    /** Counts an answer once per question. */
    public void submitAnswer(int selected) {
        // A further answer to the same question counts nothing. Within this class, only reset sets
        // 3 again.
        if (answerState != 3) {
            answerState = 0;
            return;
        }
        if (selected == answer) {
            score++;
            answerState = 1;
        } else {
            wrongCount++;
            answerState = 2;
        }
        // Counts answered questions, so after a reset it always equals score plus wrongCount.
        questionCount++;
    }

    /**
     * Leaves the question, options and level as they are.
     */
    public void reset() {
        questionCount = 0;
        score = 0;
        wrongCount = 0;
        answerState = 3;
    }
}
